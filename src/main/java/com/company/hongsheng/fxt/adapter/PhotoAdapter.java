/*
 * Shows picked photo files as SimpleDraweeView cells from picker_item_photo, with an "add" icon
 * cell. getItemCount works out the number of cells and stores it in itemCount, and bindHolder
 * reads that field to find the last cell. bindHolder therefore depends on getItemCount having run
 * since the list last changed. The inflater comes from the constructor's context, and the list
 * reference passed in is kept rather than copied.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.company.hongsheng.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * The empty ArrayList is replaced by the constructor argument at once, so the list the caller
     * passes is the one displayed.
     */
    private List<File> fileList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Written only by getItemCount and read by bindHolder to find the position of the add cell.
     */
    private int itemCount;

    public PhotoAdapter(Context context, List<File> fileList) {
        this.fileList = fileList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {

        // Below six photos an extra "add" slot is shown at the end
        if (fileList.size() == 0) {
            // An empty list still yields one cell, which is the add cell. With 3 files the count
            // is 4 and position 3 is the add cell, and with 6 files the count is 6.
            itemCount = 1;
        } else if (fileList.size() >= 1 && fileList.size() < 6) {
            itemCount = fileList.size() + 1;
        } else {
            itemCount = fileList.size();
        }
        return itemCount;
    }


    public PhotoViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.picker_item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public void bindHolder(PhotoViewHolder holder, int position) {
        // For one to five files, positions 0..n-1 show photos and position itemCount-1 shows the
        // add icon, e.g. 2 files give photos at 0 and 1 and the icon at 2.
        if (fileList.size() >= 1 && fileList.size() < 6) {
            if (position != itemCount - 1) {
                holder.photoView.setImageURI(Uri.fromFile(new File(fileList.get(position).getPath())));
            } else {
                // The add icon is set as a background; a recycled holder's earlier photo is cleared
                // so the icon shows.
                holder.photoView.setImageURI((Uri) null);
                holder.photoView.setBackgroundResource(R.drawable.ic_publish_add_pic);
            }

        } else if (fileList.size() == 6) {
            // At exactly six files there is no add cell, so every position maps straight to a
            // file.
            holder.photoView.setImageURI(Uri.fromFile(new File(fileList.get(position).getPath())));
        } else {
            // Reached with an empty list, where the single cell is the add cell. The existing
            // photo is cleared so the background icon shows.
            holder.photoView.setImageURI((Uri) null);
            holder.photoView.setBackgroundResource(R.drawable.ic_publish_add_pic);
        }

    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Private but reachable from the enclosing adapter, since this class is nested in it.
         */
        private SimpleDraweeView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = (SimpleDraweeView) view.findViewById(R.id.iv_photo);
        }
    }


}
