/*
 * Normalizes text by mapping listed accented vowels to plain lower-case letters, turning hyphens
 * into spaces and dropping periods and apostrophes, with a separate helper that strips all
 * whitespace.
 */
package app.text;

import java.util.HashMap;
import java.util.Map;

public class TextNormalizer {

  /**
   * Shared mutable static map looked up one char at a time, so unmapped characters, including
   * other capitals, keep their case.
   */
  public static Map<Character, Character> accentMap = new HashMap<>();
  // Handle capital variants
  static {
    accentMap.put('\u00C1', 'a');
    accentMap.put('\u00C9', 'e');
    accentMap.put('\u00CD', 'i');
    accentMap.put('\u0150', 'o');
    accentMap.put('\u00D6', 'o');
    accentMap.put('\u00D3', 'o');
    accentMap.put('\u00DA', 'u');
    accentMap.put('\u0170', 'u');
    accentMap.put('\u00DC', 'u');
    // Handle lower-case variants
    accentMap.put('\u00E1', 'a');
    accentMap.put('\u00E9', 'e');
    accentMap.put('\u00ED', 'i');
    accentMap.put('\u00F6', 'o');
    accentMap.put('\u00F3', 'o');
    accentMap.put('\u0151', 'o');
    accentMap.put('\u00FA', 'u');
    accentMap.put('\u0171', 'u');
    accentMap.put('\u00FC', 'u');
    // Handles special cases; characters mapped to NUL are removed afterwards
    accentMap.put('-', ' ');
    accentMap.put('.', (char) 0);
    accentMap.put('\'', (char) 0);
  }

  /**
   * Returns null for null input. Worked example: "Ó-ház." maps to o, space, h, a, z, NUL, giving
   * "o haz" plus a trailing NUL; trim drops that NUL because it removes chars at or below U+0020,
   * leaving "o haz".
   */
  public static String removeAccents(String input) {
    if (input == null)
      return null;
    StringBuilder sb = new StringBuilder(input);
    for (int i = 0; i < input.length(); i++) {
      Character character = accentMap.get(sb.charAt(i));
      if (character != null)
        sb.setCharAt(i, character);
    }
    // Trim runs before NUL removal, so a NUL in the middle is removed only by replaceAll: "a.b"
    // yields "ab".
    return sb.toString().trim().replaceAll("\000", "");
  }

  /**
   * Uses the regex \s, which in Java defaults to ASCII whitespace (space, tab, newline, vertical
   * tab, form feed, carriage return), so "a b\tc" yields "abc".
   */
  public static String removeWhitespace(String input) {
    if (input == null)
      return null;
    return input.replaceAll("\\s", "");
  }
}
