/*
 * Base for list adapters whose subclasses load the rows and bind each one into a single row
 * layout. queryItems fills a new list through loadItems without touching the shown items, so the
 * caller hands the result to setItems to display it. getView inflates the layout only when no view
 * is recycled, then calls bindView with the item at that position.
 */
package com.evrotia.oldManLauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 列表适配器基类
 */
public abstract class ItemAdapter extends BaseAdapter {
    private Context context;
    private int layoutResId;
    private ArrayList items;

    protected ItemAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = new ArrayList();
    }

    /**
     * 查询条目
     * 
     * @param query
     *            查询条件
     */
    public final ArrayList queryItems(Object query) {
        ArrayList items = new ArrayList();
        loadItems(query, items);
        return items;
    }

    /**
     * 设置条目
     */
    public final void setItems(ArrayList items) {
        // Keeps the caller's list itself rather than a copy, so clearItems later empties that same
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 清空条目
     */
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取上下文对象
     */
    protected final Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a different item after setItems changes
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= items.size()) {
            return null;
        }

        // A recycled view already has the layout, so only bindView runs for it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResId, null);
        }

        bindView(convertView, items.get(position));
        return convertView;
    }

    /**
     * 加载条目
     * 
     * @param query
     *            查询条件
     * @param items
     *            返回结果列表
     */
    protected abstract void loadItems(Object query, ArrayList items);

    /**
     * 绑定视图
     * 
     * @param view
     *            需要绑定的视图对象
     * @param item
     *            绑定的数据对象
     */
    protected abstract void bindView(View view, Object item);

}
