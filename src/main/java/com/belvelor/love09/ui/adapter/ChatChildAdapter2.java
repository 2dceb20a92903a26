/*
 * Lists plain chat lines as bubbles: a line starting with "女：" gets the second layout, and any
 * other line gets the first. Binding strips the speaker prefix and caps the text width to the
 * space the row leaves beside the copy button. That button copies the shown text to the clipboard
 * and shows a toast.
 */
package com.belvelor.love09.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.gyxy.lhqhszs.R;
import com.belvelor.love09.utils.DimenUtil;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class ChatChildAdapter2 extends RecyclerView.Adapter<ChatChildAdapter2.BaseViewHolder> {

    private List<String> dataList;

    private static final int TYPE_MAN = 1;

    private static final int TYPE_WOMAN = 2;


    public ChatChildAdapter2(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        String data = dataList.get(position);
        // Only this prefix selects TYPE_WOMAN; lines starting with "男：" or with no prefix fall
        // through to TYPE_MAN.
        if (data.startsWith("女：")){
            return TYPE_WOMAN;
        }
        return TYPE_MAN;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = R.layout.item_chat_child;
        if (viewType== TYPE_WOMAN){
            res = R.layout.item_chat_child2;
        }
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new BaseViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder{

        /**
         * Cached width cap for this holder, where zero means not yet measured. The holder keeps
         * the value when it is recycled, so it is measured only once.
         */
        int maxWidthPx = 0;

        TextView textView;
        TextView iv_copy;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.tv_content);
            this.iv_copy = itemView.findViewById(R.id.iv_copy);
        }


        void bind(String data){

            // Both prefixes are two characters long, so substring(2) leaves only the message; for
            // example "男：你好" becomes "你好".
            if (data.startsWith("男：")){

                data = data.substring(2);

            }else  if (data.startsWith("女：")){

                data = data.substring(2);

            }
            if (maxWidthPx==0){
                // The width is zero before layout, so the measurement is posted to run after the
                // row is laid out. If the row is still zero wide, the cap stays unset and a later
                // bind tries again.
                itemView.post(() -> {
                    int max = itemView.getWidth();
                    if (max>0){
                        // Example: a 1080 px row, 81 dp at 3x density (243 px) and a 120 px copy
                        // button give a cap of 717 px.
                        maxWidthPx = max - DimenUtil.dp2px(itemView.getContext(),81) - iv_copy.getWidth();
                        textView.setMaxWidth(maxWidthPx);
                    }
                });
            }else {
                textView.setMaxWidth(maxWidthPx);
            }
            textView.setText(data);
            // The lambda needs an effectively final variable, and data was reassigned above, so it
            // is copied first.
            String copiedText = data;
            iv_copy.setOnClickListener(v->{
                ClipboardUtils.copyText(copiedText);
                ToastUtils.showShort("复制成功");
            });
        }

    }
}
