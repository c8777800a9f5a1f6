/*
 * Contract for loading the whole list of levels in one call.
 */
package datasource

import app.model.Level

interface LevelsXMLDataSource {
    fun loadLevels(): List<Level>
}
