package com.oblerio.base.view

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollHorizontalLayoutManager : LinearLayoutManager {
    /**
     * Starts false, so horizontal scrolling is off until enabled.
     */
    var horizontalScrollEnabled : Boolean = false

    protected constructor() : super(null)

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

}
