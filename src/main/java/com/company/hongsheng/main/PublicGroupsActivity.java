/*
 * The public groups (joined groups → menu), one page at a time: PublicGroupsFetchRunnable fetches
 * the page after cursor, PublicGroupsResultRunnable appends it; scrolling to the last row asks for
 * the next page while there is more. A group opens GroupSimpleDetailActivity.
 */
package com.company.hongsheng.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.company.hongsheng.main.BaseActivity.AppCompatBaseActivity;
import com.hyphenate.chat.EMGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class PublicGroupsActivity extends AppCompatBaseActivity {

    Toolbar mToolbar;
    ListView listView;
    List<EMGroupInfo> groupsList = new ArrayList<EMGroupInfo>();
    String cursor;
    volatile boolean isLoading;
    boolean isFirstLoading = true;
    boolean hasMoreData = true;
    GroupsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_groups);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new PublicGroupItemClickListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        new Thread(new PublicGroupsFetchRunnable(this)).start();
    }

    /** The next page, when the last row shows and there is more. */
    void loadMore() {
        if (hasMoreData && !isLoading && adapter != null
                && listView.getLastVisiblePosition() == adapter.getCount() - 1) {
            new Thread(new PublicGroupsFetchRunnable(this)).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class GroupsAdapter extends ArrayAdapter<EMGroupInfo> {

        GroupsAdapter(Context context, int res, List<EMGroupInfo> groups) {
            super(context, res, groups);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getGroupName());
            return convertView;
        }
    }
}
