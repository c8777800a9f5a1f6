/*
 * Compound LinearLayout that inflates its child views from view_progress_bar_control into itself
 * at construction and lets callers change the text of its progressMessage TextView.
 */
package com.oblerio.lqlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblerio.lqlib.R;

public class ProgressBarControl extends LinearLayout {
    public TextView messageView;

    public ProgressBarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_progress_bar_control, this, true);
        // The lookup needs the children already attached by inflate, so setMessage works only
        // after the constructor has run.
        messageView = findViewById(R.id.progressMessage);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
