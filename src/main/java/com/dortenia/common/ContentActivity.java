/*
 * Shows the popup layout as this activity's content when it is created.
 */
package com.dortenia.common;

import android.app.Activity;
import android.os.Bundle;

public final class ContentActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.popup);
    }
}
