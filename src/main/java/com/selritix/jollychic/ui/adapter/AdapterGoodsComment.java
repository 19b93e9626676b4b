/*
 * Recycler adapter that shows one comment entity per row, with the user name, star rating, text
 * and add time. onCreateViewHolder inflates the row layout and the holder fills its annotated view
 * fields through ButterKnife. onBindViewHolder then copies the entity at that position from the
 * base class list into those views.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.server.CommentEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterGoodsComment extends AdapterRecyclerBase<AdapterGoodsComment.ReviewViewHolder, CommentEntity> {
    public AdapterGoodsComment(Context context, List<CommentEntity> list) {
        super(context, list);
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params but
        // leaves adding it to the RecyclerView.
        View view = getLayoutInflater().inflate(R.layout.listitem_detail_comment, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        // The base class binding runs first, before this row's data is written.
        super.onBindViewHolder(holder, position);
        CommentEntity commentEntity = getList().get(position);
        // A null entry returns early, so a reused holder keeps the text and rating it showed for
        // its last row.
        if (commentEntity == null) {
            return;
        }

        holder.tvUserName.setText(commentEntity.getUserName());
        holder.rbComment.setRating(commentEntity.getStar());
        holder.tvCommentText.setText(commentEntity.getContent());
        holder.tvAddTime.setText(commentEntity.getAddTime());
    }

    class ReviewViewHolder extends BaseViewHolder {
        @BindView(R.id.tvUserName)          TextView tvUserName;
        @BindView(R.id.tvAddTime)           TextView tvAddTime;
        @BindView(R.id.rbComment)           RatingBar rbComment;
        @BindView(R.id.tvCommentText)       TextView tvCommentText;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the four annotated fields once per holder, so onBindViewHolder
            // can use them without findViewById.
            ButterKnife.bind(this, itemView);
        }
    }
}
