#!/usr/bin/env bash
# Build step (run by pom.xml): explodes the AAR dependencies, puts their classes on the classpath,
# compiles the app's and the libraries' resources with aapt 1 and writes Robolectric's test config.
set -euo pipefail
B=$1; FW=$2
cd "$(dirname "$0")/.."
X=$B/aar/x
rm -rf "$X" "$B/res" "$B/generated-sources/r"
mkdir -p "$X" "$B/classes" "$B/test-classes" "$B/generated-sources/r" "$B/assets"
RES_ARGS=(); PKGS=()
for kind in main test; do
  dest=$B/classes; [ "$kind" = test ] && dest=$B/test-classes
  for a in "$B"/aar/$kind/*.aar; do
    [ -f "$a" ] || continue
    [ "$kind" = test ] && [ -f "$B/aar/main/$(basename "$a")" ] && continue
    d=$X/$kind/$(basename "$a" .aar); mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 reads the aapt2-era res folders once these are rewritten
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/<attr[[:space:]]+format="[^"]*"[[:space:]]+name="android:/<attr name="android:/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
      RES_ARGS+=(-S "$d/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# aapt 1 has no navigation type: stage the app's res with navigation*/ as xml*/
cp -r "${RES_SRC:-src/main/res}" "$B/res"
NAVS=()
for n in "$B"/res/navigation*; do
  [ -d "$n" ] || continue
  for f in "$n"/*.xml; do NAVS+=("$(basename "$f" .xml)"); done
  t=$B/res/xml${n##*/navigation}; mkdir -p "$t"; mv "$n"/* "$t"/; rmdir "$n"
done
{ grep -rl "@navigation/" "$B/res" || true; } | xargs -r sed -i "s/@navigation\//@xml\//g"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S "$B/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$B/generated-sources/r" -F "$B/resources.ap_"
# R.navigation: aliases of the R.xml entries that were navigation graphs
R=$B/generated-sources/r/com/oblerio/lqlib/R.java
if [ ${#NAVS[@]} -gt 0 ]; then
  body="    public static final class navigation {"
  for n in "${NAVS[@]}"; do body="$body public static final int $n = xml.$n;"; done
  body="$body }"
  sed -i "0,/^public final class R {/s//public final class R {\n$body/" "$R"
fi
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_custom_package=com.oblerio.lqlib
CFG
