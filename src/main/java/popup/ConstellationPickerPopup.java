/*
 * A full-screen popup built in code around a white RecyclerView of the twelve signs, shown over a
 * half-transparent black background. showPicker stores the caller's listener and shows the popup
 * at the bottom of the anchor's window. A tap first closes the popup and then hands the tapped
 * sign's data to that listener.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelor.love09.ui.adapter.ConstellationAdapter;
import com.gyxy.lhqhszs.R;
import com.viterbi.common.widget.pop.PopupWindowBase;

import datasource.ConstellationDataProvider;

/**
 * Lists the twelve signs; the one tapped goes to the listener given to showPicker and the popup
 * closes.
 */
public class ConstellationPickerPopup extends PopupWindowBase {
    /**
     * Set by showPicker and read by the click handler when the tap happens, so each showPicker
     * call can supply a different listener.
     */
    private OnClickListener listener;

    public ConstellationPickerPopup(Context context) {
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setBackgroundColor(0xFFFFFFFF);
        ConstellationAdapter adapter = new ConstellationAdapter(context, ConstellationDataProvider.getConstellationList(),
                R.layout.item_constellation);
        adapter.setOnItemClickLitener((view, position, data) -> {
            dismiss();
            listener.onClick(data);
        });
        recycler.setAdapter(adapter);
        setContentView(recycler);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events such as back.
        setFocusable(true);
        // 0x80000000 is black at about half opacity, drawn behind the list.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showPicker(View anchor, OnClickListener listener) {
        this.listener = listener;
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
