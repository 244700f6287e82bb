/*
 * Shows a progress dialog styled by R.style.NetDialog. Constructors keep the context, an optional
 * message and the layout inflater; onCreate then inflates R.layout.proccess, makes it the content,
 * stops dismissal by outside touches and, if a message was given, writes it into tv_info.
 */
package com.sellara.retrofithttp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellara.retrofithttp.R;

public class NetDialog extends AlertDialog {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Stays null with the one-argument constructor, so the layout's own tv_info text is kept.
     */
    private String mMes;

    public NetDialog(Context context, String mes) {
        super(context, R.style.NetDialog);
        this.context = context;
        this.mMes = mes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public NetDialog(Context context) {
        super(context, R.style.NetDialog);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = inflater.inflate(R.layout.proccess, null);
        TextView tv_info = layout.findViewById(R.id.tv_info);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // A message such as "Loading" is shown as "Loading..."; a null or empty message leaves
        // tv_info unchanged.
        if (mMes != null && !TextUtils.isEmpty(mMes))
            tv_info.setText(mMes + "...");
    }

}
