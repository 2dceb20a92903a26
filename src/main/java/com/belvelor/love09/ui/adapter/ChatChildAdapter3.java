/*
 * Lists typed chat messages as bubbles, choosing the layout from each entry's sex value and
 * filling in its text. The copy button puts that entry's text on the clipboard and shows a toast.
 * Width capping works as in the string-based chat list, but no prefix is stripped because the text
 * comes straight from the entry.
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
import com.belvelor.love09.entitys.ChatEntity;
import com.belvelor.love09.utils.DimenUtil;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class ChatChildAdapter3 extends RecyclerView.Adapter<ChatChildAdapter3.BaseViewHolder> {

    private List<ChatEntity.ListDTO.ListData> dataList;

    private static final int TYPE_MAN = 1;

    private static final int TYPE_WOMAN = 2;


    public ChatChildAdapter3(List<ChatEntity.ListDTO.ListData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        int sex = dataList.get(position).getSex();
        // Only a sex value of 1 maps to the first layout; 0, 2 or any other value uses the second.
        if (sex == 1){
            return TYPE_MAN;
        }

        return TYPE_WOMAN;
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
         * Cached width cap for this holder, where zero means not yet measured. The value survives
         * recycling, so later binds reuse it.
         */
        int maxWidthPx = 0;

        TextView textView;
        TextView iv_copy;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            this.textView = itemView.findViewById(R.id.tv_content);
            this.iv_copy = itemView.findViewById(R.id.iv_copy);
        }

        void bind(ChatEntity.ListDTO.ListData data){

            if (maxWidthPx==0){
                // Posted so the width is read after layout. If the row is still zero wide, the cap
                // stays 0 and the next bind of this holder tries again.
                itemView.post(() -> {
                    int max = itemView.getWidth();
                    if (max>0){
                        // The cap is the row width minus 81 dp minus the copy button's width; at
                        // 3x density that is 1080 - 243 - 120 = 717 px.
                        maxWidthPx = max - DimenUtil.dp2px(itemView.getContext(),81) - iv_copy.getWidth();
                        textView.setMaxWidth(maxWidthPx);
                    }
                });
            }else {
                textView.setMaxWidth(maxWidthPx);
            }
            textView.setText(data.getText());
            iv_copy.setOnClickListener(v->{
                // The listener is replaced on each bind and captures that bind's entry, so a click
                // copies the text the row currently shows.
                ClipboardUtils.copyText(data.getText());
                ToastUtils.showShort("复制成功");
            });
        }

    }
}
