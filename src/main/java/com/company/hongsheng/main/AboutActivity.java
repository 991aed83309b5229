/*
 * Shows the about screen and routes taps on its rows. onCreate binds the views, sets the toolbar
 * and writes the installed version into the version row. onClick then chooses an action by view
 * id. Three rows open pages under R.string.m_api_base in WebViewActivity, the rating row sends a
 * market link to any app that handles it, and the suggestion row opens SuggestActivity.
 * versionName reads the version from the package manager and falls back to an empty string.
 */
package com.company.hongsheng.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;

/**
 * 关于: the about page, the app's version, rating it in the app market, feedback
 * (SuggestActivity), and the user agreement and privacy policy pages (WebViewActivity).
 */
public class AboutActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.about_fxt_bar)
    RelativeLayout about_fxt_bar;
    @BindView(R.id.check_version_bar)
    RelativeLayout check_version_bar;
    @BindView(R.id.evaluate_bar)
    RelativeLayout evaluate_bar;
    @BindView(R.id.suggest_bar)
    RelativeLayout suggest_bar;
    @BindView(R.id.check_version_title)
    TextView check_version_title;
    @BindView(R.id.check_version_img)
    ImageView check_version_img;
    @BindView(R.id.xieyi_url)
    TextView xieyi_url;
    @BindView(R.id.yinsi_url)
    TextView yinsi_url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // bind must follow setContentView, because it looks up the @BindView ids in the inflated
        // layout; until then the fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above.
        getSupportActionBar().setTitle("关于");

        check_version_title.setText("当前版本 " + versionName());

        about_fxt_bar.setOnClickListener(this);
        check_version_bar.setOnClickListener(this);
        evaluate_bar.setOnClickListener(this);
        suggest_bar.setOnClickListener(this);
        xieyi_url.setOnClickListener(this);
        yinsi_url.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen; super's result is still returned for every
            // item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_fxt_bar:
                openPage("about.html");
                break;
            case R.id.check_version_bar:
                // No update channel is known to the app: it tells the installed version.
                Toast.makeText(context, "当前版本 " + versionName(), Toast.LENGTH_SHORT).show();
                break;
            case R.id.evaluate_bar:
                try {
                    // The market URI names this app's package; if no installed app can open it,
                    // startActivity throws ActivityNotFoundException and the toast below is shown
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "没有找到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.suggest_bar:
                startActivity(new Intent(context, SuggestActivity.class));
                break;
            case R.id.xieyi_url:
                openPage("agreement.html");
                break;
            case R.id.yinsi_url:
                openPage("privacy.html");
                break;
        }
    }

    /** A page of the school site in WebViewActivity (no share item: jump_page is not bbs/news). */
    private void openPage(String page) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The page name is appended directly to the base string, with no separator added.
        intent.putExtra("url", getString(R.string.m_api_base) + page);
        intent.putExtra("jump_page", "about");
        startActivity(intent);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version row and toast read "当前版本 " with no number after it.
            return "";
        }
    }
}
