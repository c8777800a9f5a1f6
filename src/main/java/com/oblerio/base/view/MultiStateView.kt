package com.oblerio.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of a list screen's state views (content, empty text). */
class MultiStateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
