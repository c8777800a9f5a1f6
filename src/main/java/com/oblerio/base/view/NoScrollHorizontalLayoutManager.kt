/*
 * Horizontal linear layout manager whose horizontal scrolling stays off until
 * horizontalScrollEnabled is set to true, because canScrollHorizontally just returns that flag.
 */
package com.oblerio.base.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollHorizontalLayoutManager : LinearLayoutManager {
    var horizontalScrollEnabled : Boolean = false

    protected constructor() : super(null)

    constructor(context: Context) : super(context, HORIZONTAL, false)

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

}
