/*
 * Builds the level list by walking the bundled XML resource with a pull parser. A level start tag
 * begins a fresh Level and picture list, each picture tag adds a Picture with up to three
 * non-empty answer words, and a level end tag appends the finished Level. The parser is closed
 * once the end of the document is reached.
 */
package app.game.storage

import android.content.Context
import com.oblerio.lqlib.R
import app.model.Level
import app.model.Picture
import datasource.LevelsXMLDataSource
import org.xmlpull.v1.XmlPullParser

class LevelXmlLoader(private val context: Context) : LevelsXMLDataSource {
    override fun loadLevels(): ArrayList<Level> {
        val xpp = context.resources.getXml(R.xml.data)
        val levels = ArrayList<Level>()
        var level = Level()
        var pictures = ArrayList<Picture>()
        // Moves to the first event, and the loop then reads that event type.
        xpp.next()
        var eventType = xpp.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
            } else if (eventType == XmlPullParser.START_TAG) {
                val name = xpp.name
                if (name == "level") {
                    level = Level()
                    pictures = ArrayList()
                    // The id attribute must be present and numeric, or the conversion throws and
                    // loading stops.
                    level.levelId = xpp.getAttributeValue(null, "id").toInt()
                    level.name = xpp.getAttributeValue(null, "name")
                    level.description = xpp.getAttributeValue(null, "description")
                } else if (name == "picture") {
                    val words: Array<String> = arrayOf(
                        xpp.getAttributeValue(null, "text") ?: "",
                        xpp.getAttributeValue(null, "text2") ?: "",
                        xpp.getAttributeValue(null, "text3") ?: ""
                    )
                    val localWords = mutableListOf<String>()
                    // Empty or absent text attributes are dropped, so text="a" with text3="c"
                    // gives the words [a, c].
                    for (i in 0..2) {
                        if (words[i].isNotEmpty()) {
                            localWords.add(words[i])
                        }
                    }
                    val pic = xpp.getAttributeValue(null, "image")
                    val hint = xpp.getAttributeValue(null, "hint")
                    pictures.add(Picture(pic, hint, localWords))
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                val name = xpp.name
                if (name == "picture") {
                    // Reassigned after every picture end tag with a copy of the list so far, so
                    // once the last picture closes, the level holds all its pictures. A level with
                    // no pictures keeps whatever Level() set.
                    level.pictures = pictures.toList()
                } else if (name == "level") {
                    levels.add(level)
                }
            }
            eventType = xpp.next()
        }
        xpp.close()
        return levels
    }
}
