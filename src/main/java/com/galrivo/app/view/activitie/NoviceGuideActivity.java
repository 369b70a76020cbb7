package com.galrivo.app.view.activitie;

import android.view.View;

import com.galrivo.app.R;

/**
 * The three-page tutorial of NoviceTutorialActivity as novice step 1: its last page returns
 * RESULT_OK (the novice dialog then claims the tutorial reward) instead of sharing; closing it
 * returns without a result.
 */
public class NoviceGuideActivity extends NoviceTutorialActivity {

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.v_click_3) {
            setResult(RESULT_OK);
            finish();
        } else if (view.getId() == R.id.iv_close) {
            finish();
        } else {
            super.onViewClicked(view);
        }
    }
}
