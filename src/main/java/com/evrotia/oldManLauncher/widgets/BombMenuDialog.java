package com.evrotia.oldManLauncher.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

/**
 * A dialog that shows a list of menu items
 */
public class BombMenuDialog extends Dialog{

    private LinearLayout buttonContainer;

    private BombMenuDialog(Context context) {
        super(context, R.style.BombDialog);

        setContentView(R.layout.bomb_menu);
        
        buttonContainer = (LinearLayout) findViewById(R.id.root);
        
        setCanceledOnTouchOutside(true);
        
        setOnKeyListener(new BombMenuKeyListener(this));
        
        getWindow().getAttributes().width = Math.round(getContext()
                .getResources().getDisplayMetrics().widthPixels * 0.875f);
    }
    
    /**
     * Creates a bomb-menu dialog, it should only be used in Activities that implements
     * the OnItemSelectedListener interface.
     * @param context the context, expected to be an instance of Activity that implements OnItemSelectedListener
     * @param items the menu items to show
     * @return the created dialog, not yet shown
     */
    public static BombMenuDialog show(final Context context, String[] items){
        final BombMenuDialog dialog = new BombMenuDialog(context);
        final OnItemSelectedListener listener = (OnItemSelectedListener) context;
        assert listener != null;
        
        // Clear all previous views from the button container:
        dialog.buttonContainer.removeAllViews();
        
        if(items!=null && items.length!=0){
            final LayoutInflater layoutInflater = dialog.getLayoutInflater();
            for (final String item : items) {
                final TextView button = (TextView) layoutInflater.inflate(R.layout.bomb_menu_item,
                        null);
                button.setText(item);
                button.setOnClickListener(new BombMenuItemClickListener(
                        dialog, listener, item));
                        
                dialog.buttonContainer.addView(button);
            }
        }
        
        return dialog;
    }
}
