/*
 * Feeds a sticky-header list of homework items, grouping consecutive items that share the same
 * add_time into sections. The constructor scans the list once to record where each run of equal
 * dates starts, and takes each run's date as its title. The section indexer methods and
 * getHeaderId both read that start array, so every row in a run maps to one header id. getView
 * binds the row text and colours the subject badge, while getHeaderView labels each header as
 * today, yesterday or the raw date.
 */
package com.company.hongsheng.fxt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.company.hongsheng.main.R;
import com.company.hongsheng.fxt.bean.HomeworkListBean;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.company.hongsheng.fxt.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    /**
     * Index of the first item of each date run, in ascending order; for dates A,A,B,B,B,C it is
     * [0,2,5].
     */
    private int[] sectionStarts;
    private String[] sectionTitles;
    private LayoutInflater inflater;
    /**
     * Captured once at construction; headers match add_time against these by exact string
     * equality.
     */
    private String todayDate;
    private String yesterdayDate;
    Activity activity;
    List<HomeworkListBean> homeworkList;

    public HomeworkAdapter(Activity context, List<HomeworkListBean> list) {
        this.homeworkList = list;
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        // Starts must exist before titles are built, because buildSectionTitles reads
        // sectionStarts. Both are computed once from the list as passed in, and nothing else in
        // this class recomputes them.
        sectionStarts = computeSectionStarts();
        sectionTitles = buildSectionTitles();
        todayDate = DateUtils.getTodayDate();
        yesterdayDate = DateUtils.getYesterdayDate();
    }

    /**
     * Compares each add_time only with the current run's date, so equal dates that are not
     * adjacent open separate sections; the list is expected to arrive ordered by date.
     */
    private int[] computeSectionStarts() {
        // a new section starts wherever the date changes
        ArrayList<Integer> sectionStarts = new ArrayList<Integer>();
        // An empty list has no sections.
        if (homeworkList.isEmpty()) {
            return new int[0];
        }
        String lastDate = homeworkList.get(0).getAdd_time();
        sectionStarts.add(0);
        // Starting at 1 is enough because index 0 always opens the first section.
        for (int i = 1; i < homeworkList.size(); i++) {
            if (!homeworkList.get(i).getAdd_time().equals(lastDate)) {
                lastDate = homeworkList.get(i).getAdd_time();
                sectionStarts.add(i);
            }
        }
        // copy to array
        int[] sections = new int[sectionStarts.size()];
        for (int i = 0; i < sectionStarts.size(); i++) {
            sections[i] = sectionStarts.get(i);
        }
        return sections;
    }

    /**
     * Each title is the add_time of the item that opens the section, so titles[k] pairs with
     * sectionStarts[k].
     */
    private String[] buildSectionTitles() {
        String[] titles = new String[sectionStarts.length];
        for (int i = 0; i < sectionStarts.length; i++) {
            titles[i] = homeworkList.get(sectionStarts[i]).getAdd_time();
            Log.i("result", titles[i]);
        }
        return titles;
    }

    // ------------ SECTION INDEXER METHODS ------------

    @Override
    public int getPositionForSection(int section) {
        // Clamps an out-of-range section to the first or last one; with starts [0,2,5], section 7
        // returns 5 and section -1 returns 0.
        if (section >= sectionStarts.length) {
            section = sectionStarts.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionStarts[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Finds the first start beyond the position and returns the section before it; with starts
        // [0,2,5], position 3 stops at i=2 and returns 1, while position 6 never stops and falls
        // through to 2. With no sections the result is -1.
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position < sectionStarts[i]) {
                return i - 1;
            }
        }
        return sectionStarts.length - 1;
    }

    // ------------ BASE ADAPTER OVERRIDDEN METHODS ------------

    @Override
    public int getCount() {
        return homeworkList.size();
    }

    @Override
    public Object getItem(int i) {
        return homeworkList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HomeworkViewHolder holder;
        // Reuses the recycled row's holder when there is one, so the four view lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new HomeworkViewHolder();
            convertView = inflater.inflate(R.layout.item_homework, null);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (HomeworkViewHolder) convertView.getTag();
        }

        holder.type.setText(homeworkList.get(i).getSubject_name());
        holder.title.setText(homeworkList.get(i).getTitle());
        holder.content.setText(homeworkList.get(i).getContent());
        holder.name.setText(homeworkList.get(i).getRealname());
        // A fresh listener is attached on every bind so a recycled row opens the item it now
        // shows, not the one it was first created for.
        convertView.setOnClickListener(new HomeworkClickListener(this,i));
        // Picks the badge background from the first listed character found in the subject name,
        // checked top to bottom so the earliest match wins; 社 shares drawable 6 with 生, and 科 and
        // any unmatched subject share drawable 10.
        if(homeworkList.get(i).getSubject_name().contains("英")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_1_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("数")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_3_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("语")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_2_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("物")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_4_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("化")){
                holder.type.setBackgroundResource(R.drawable.shape_circle_5_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("生")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_6_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("地")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_7_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("历")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_8_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("政")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_9_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("体")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_10_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("艺")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_11_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("美")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_12_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("法")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_13_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("音")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_14_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("品")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_15_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("社")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_6_bg);
        }else if(homeworkList.get(i).getSubject_name().contains("科")){
            holder.type.setBackgroundResource(R.drawable.shape_circle_10_bg);
        }else {
            holder.type.setBackgroundResource(R.drawable.shape_circle_10_bg);
        }
        return convertView;
    }

    class HomeworkViewHolder{
        TextView type;
        TextView title;
        TextView content;
        TextView name;
    }
    // ------------ STICKY LIST HEADERS ADAPTER METHODS ------------

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.homeword_list_item_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // All items in a run share one date, so any position in the run yields the same label.
        if (homeworkList.get(position).getAdd_time().equals(todayDate)) {
            holder.text.setText("今天作业");
        } else if (homeworkList.get(position).getAdd_time().equals(yesterdayDate)) {
            holder.text.setText("昨天作业");
        } else {
            holder.text.setText(homeworkList.get(position).getAdd_time());
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // the header id is the index of the date's section, so each date run has its own header
        return getSectionForPosition(position);
    }
    class HeaderViewHolder {
        TextView text;
    }

    @Override
    public Object[] getSections() {
        // The date titles built in the constructor, in section order.
        return sectionTitles;
    }
}
