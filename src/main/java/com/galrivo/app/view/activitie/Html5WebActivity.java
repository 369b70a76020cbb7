package com.galrivo.app.view.activitie;

/**
 * Opens the click page of an ad row (the "url" extra) without a title.
 */
public class Html5WebActivity extends BaseWebActivity {

    @Override
    public String getUrl() {
        setTitles("");
        return getIntent().getStringExtra("url");
    }
}
