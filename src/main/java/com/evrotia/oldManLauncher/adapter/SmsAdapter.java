/*
 * Lists SMS messages loaded by SmsUtils, ignoring the query, and shows each one's name, time, body
 * and contact photo. The photo goes through ContactAdapter.loadContactPhoto, so messages without a
 * photo URI show the default head image. Unlike the other adapters here, bindView does not tag the
 * row with its item.
 */
package com.evrotia.oldManLauncher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.SmsInfo;
import com.evrotia.oldManLauncher.util.SmsUtils;

import java.util.ArrayList;

public final class SmsAdapter extends ItemAdapter {
    public SmsAdapter(Context context) {
        super(context, R.layout.sms_list_item);
    }

    @Override
    protected void bindView(View view, Object item) {
        SmsInfo sms = (SmsInfo) item;
        ((TextView) view.findViewById(R.id.name)).setText(sms.getName());
        ((TextView) view.findViewById(R.id.time)).setText(sms.getTime());
        ((TextView) view.findViewById(R.id.text)).setText(sms.getBody());
        ImageView faceIcon = (ImageView) view.findViewById(R.id.faceIcon);
        ContactAdapter.loadContactPhoto(faceIcon, sms.getPhotoUri(), getContext());
    }

    @Override
    protected void loadItems(Object query, ArrayList list) {
        SmsUtils.loadMessages(getContext(), list);
    }
}
