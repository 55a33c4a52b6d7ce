/*
 * Lists the comment texts as checkable rows, followed by one trailing row for adding a new
 * comment. Checking a row adds or removes its text in the shared CommentSelection.selectedTexts
 * collection. Custom rows can be edited in place or deleted after a confirm dialog. A new comment
 * goes through a pending entry with id 2377, which is then saved through AppData or cancelled.
 * Every structural change to the list is followed by notifyDataSetChanged, and onModelClick is
 * called on each add-row click and when a pending comment is saved.
 */
package com.gallatro.rocket.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import comments.CommentSelection;

import com.gallatro.rocket.base.AppData;
import com.gallatro.rocket.interfaces.OnModelClick;
import com.gallatro.rocket.models.CommentText;
import com.androidyar.rocket.R;

import java.util.List;

public class CommentTextAdapter extends RecyclerView.Adapter<CommentTextAdapter.ViewHolder> {

    /**
     * Used only to find the row above the add row, whose text field holds a pending comment.
     */
    private RecyclerView recyclerView;
    private List<CommentText> commentTexts;
    private OnModelClick onModelClick;
    /**
     * Persistent store for custom comment texts; adding a text returns the id it is stored under,
     * and updates and deletes are keyed by that id.
     */
    private AppData appData = new AppData();

    public CommentTextAdapter(RecyclerView recyclerView, List<CommentText> commentTexts, OnModelClick onModelClick) {
        this.recyclerView = recyclerView;
        this.commentTexts = commentTexts;
        this.onModelClick = onModelClick;
    }

    /**
     * Handles a click on the add row. If no pending entry exists, one with id 2377 is appended and
     * the list is refreshed. Otherwise the pending row sits at position - 1, and its text is saved
     * if long enough or rejected with a toast. onModelClick fires in every case.
     */
    private void onAddCustomComment(int position, ViewHolder holder, View v) {
        // No holder is found when the list is empty or the row above is off screen; its text is
        // then not read.
        RecyclerView.ViewHolder above = recyclerView.findViewHolderForAdapterPosition(position - 1);
        AppCompatEditText editText = above == null ? null : above.itemView.findViewById(R.id.text_et);
        boolean exists = false;
        for (int i = 0; i < commentTexts.size(); i++) {
            if (commentTexts.get(i).getId() == 2377) {
                exists = true;
            }
        }
        if (!exists) {
            commentTexts.add(new CommentText(2377, "addnew", true));
            notifyDataSetChanged();
        } else if (editText != null && editText.getText().toString().trim().length() > 1) {
            int id = appData.addCommentText(editText.getText().toString().trim());
            // The pending entry was appended last, so removing the last item drops it before the
            // saved comment takes its place under the id from the store.
            commentTexts.remove(commentTexts.size() - 1);
            commentTexts.add(new CommentText(id, editText.getText().toString().trim(), true));
            notifyDataSetChanged();
        } else {
            Toast.makeText(holder.edit_bt.getContext(), holder.edit_bt.getContext().getString(R.string.comment_text_is_short), Toast.LENGTH_SHORT).show();
        }
        onModelClick.onClick();
    }

    /**
     * The selection holds texts rather than ids, so two rows with equal text share one checked
     * state.
     */
    private void onCheckChanged(ViewHolder holder, int position, View v) {
        if (holder.checkBox.isChecked()) {
            CommentSelection.selectedTexts.add(commentTexts.get(position).getText());
        } else {
            CommentSelection.selectedTexts.remove(commentTexts.get(position).getText());
        }
    }

    /**
     * Drops the pending entry, which was appended as the last item; nothing was stored for it yet.
     */
    private void cancelNewComment(View v) {
        commentTexts.remove(commentTexts.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The order matters: the entry's id and text are read for the store and the selection before
     * the entry is removed from the list.
     */
    private void onDeleteConfirmed(ViewHolder holder, int position, DialogInterface dialogInterface, int which) {
        holder.checkBox.setChecked(false);
        appData.deleteCommentText(commentTexts.get(position).getId());
        CommentSelection.selectedTexts.remove(commentTexts.get(position).getText());
        commentTexts.remove(commentTexts.get(position));
        notifyDataSetChanged();
    }

    /**
     * The positive button is labelled no and only closes the dialog; the negative button, labelled
     * yes, performs the delete.
     */
    private void showDeleteDialog(ViewHolder holder, int position, View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(holder.delete_bt.getContext());
        dialog.setTitle(holder.delete_bt.getContext().getString(R.string.delete));
        dialog.setMessage(holder.delete_bt.getContext().getString(R.string.delete_comment_question));
        dialog.setPositiveButton(holder.delete_bt.getContext().getString(R.string.no), (dialogInterface, which) -> {
        });
        dialog.setNegativeButton(holder.delete_bt.getContext().getString(R.string.yes), (dialogInterface, which) -> onDeleteConfirmed(holder, position, dialogInterface, which));
        dialog.show();
    }

    /**
     * commitEdit and saveEditedComment behave the same. Each stores the new text under the same id,
     * in the list and in the selection, and hands the button back to beginEdit.
     */
    private void commitEdit(ViewHolder holder, int position, View v) {
        // The text needs at least two characters after trimming; otherwise the field stays
        // editable and a toast explains why.
        if (holder.text_et.getText().toString().trim().length() > 1) {
            holder.text_et.setEnabled(false);
            holder.edit_bt.setImageResource(R.drawable.ic_edit_);
            appData.updateCommentText(commentTexts.get(position).getId(), holder.text_et.getText().toString().trim());
            // The text is swapped only if the old one was selected, so the row stays checked under
            // its new text; this must run before setText, which overwrites the old text in the
            // model.
            if (CommentSelection.selectedTexts.remove(commentTexts.get(position).getText()))
                CommentSelection.selectedTexts.add(holder.text_et.getText().toString().trim());
            commentTexts.get(position).setText(holder.text_et.getText().toString().trim());
            // Puts the button back into edit mode for the next click.
            holder.edit_bt.setOnClickListener(view -> beginEdit(holder, position, view));
        } else {
            Toast.makeText(holder.edit_bt.getContext(), holder.text_et.getContext().getString(R.string.comment_text_is_short), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlocks the field with the cursor at the end and turns the edit button into a tick that
     * commits; commitEdit rebinds it back, so the button alternates between the two states.
     */
    private void beginEdit(ViewHolder holder, int position, View v) {
        holder.text_et.setEnabled(true);
        holder.text_et.requestFocus();
        holder.text_et.setSelection(holder.text_et.getText().toString().length());
        holder.edit_bt.setImageResource(R.drawable.ic_tick_green);
        holder.edit_bt.setOnClickListener(view -> commitEdit(holder, position, view));
    }

    private void saveEditedComment(ViewHolder holder, int position, View v) {
        if (holder.text_et.getText().toString().trim().length() > 1) {
            holder.text_et.setEnabled(false);
            holder.edit_bt.setImageResource(R.drawable.ic_edit_);
            appData.updateCommentText(commentTexts.get(position).getId(), holder.text_et.getText().toString().trim());
            if (CommentSelection.selectedTexts.remove(commentTexts.get(position).getText()))
                CommentSelection.selectedTexts.add(holder.text_et.getText().toString().trim());
            commentTexts.get(position).setText(holder.text_et.getText().toString().trim());
            holder.edit_bt.setOnClickListener(view -> beginEdit(holder, position, view));
        } else {
            Toast.makeText(holder.edit_bt.getContext(), holder.text_et.getContext().getString(R.string.comment_text_is_short), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like beginEdit, except the tick calls saveEditedComment; this is the handler attached
     * when a saved row is bound.
     */
    private void beginNewEdit(ViewHolder holder, int position, View v) {
        holder.text_et.setEnabled(true);
        holder.text_et.requestFocus();
        holder.text_et.setSelection(holder.text_et.getText().toString().length());
        holder.edit_bt.setImageResource(R.drawable.ic_tick_green);
        holder.edit_bt.setOnClickListener(view -> saveEditedComment(holder, position, view));
    }

    /**
     * Saves the pending row: the store returns a new id, and the pending entry at the end is
     * replaced by a custom comment with that id and the trimmed text.
     */
    private void saveNewComment(ViewHolder holder, View v) {
        if (holder.text_et.getText().toString().trim().length() > 1) {
            int id = appData.addCommentText(holder.text_et.getText().toString().trim());
            commentTexts.remove(commentTexts.size() - 1);
            commentTexts.add(new CommentText(id, holder.text_et.getText().toString().trim(), true));
            notifyDataSetChanged();
            onModelClick.onClick();
        } else {
            Toast.makeText(holder.edit_bt.getContext(), holder.text_et.getContext().getString(R.string.comment_text_is_short), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for adding: with 3 comments there are 4 rows, and position 3
        // is the add row.
        return commentTexts.size() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add row reuses the same item layout, hiding the comment part and showing the add
        // part.
        if (position == commentTexts.size()) {
            holder.com_lyt.setVisibility(View.GONE);
            holder.add_lyt.setVisibility(View.VISIBLE);
            // The captured position equals commentTexts.size() at bind time; notifyDataSetChanged
            // after each list change rebinds the rows, so captured positions follow the list.
            holder.add_lyt.setOnClickListener(v -> onAddCustomComment(position, holder, v));
            return;
        }
        holder.com_lyt.setVisibility(View.VISIBLE);
        holder.add_lyt.setVisibility(View.GONE);
        // id 2377 marks the row of a comment that is being added and not yet saved
        if (commentTexts.get(position).getId() != 2377) {
            // Saved rows start read-only with the pencil icon, because a recycled holder may still
            // have been in edit mode.
            holder.text_et.setEnabled(false);
            holder.edit_bt.setImageResource(R.drawable.ic_edit_);
            if (CommentSelection.selectedTexts.contains(commentTexts.get(position).getText())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A click listener is used instead of a change listener, so the setChecked calls made
            // during binding do not alter the selection.
            holder.checkBox.setOnClickListener(view -> onCheckChanged(holder, position, view));
            // Only custom comments can be edited or deleted; built-in comments hide both buttons.
            if (commentTexts.get(position).isCustom()) {
                holder.delete_bt.setVisibility(View.VISIBLE);
                holder.edit_bt.setVisibility(View.VISIBLE);
            } else {
                holder.delete_bt.setVisibility(View.GONE);
                holder.edit_bt.setVisibility(View.GONE);
            }
            holder.text_et.setText(commentTexts.get(position).getText());
            holder.delete_bt.setOnClickListener(view -> showDeleteDialog(holder, position, view));
            // Each bind resets the edit button to start editing and reloads the text from the
            // model.
            holder.edit_bt.setOnClickListener(view -> beginNewEdit(holder, position, view));
        } else {
            // The pending row starts empty in edit mode. The tick saves it and delete cancels it.
            // A recycled holder may have shown a built-in comment, so its state is reset.
            holder.text_et.setText("");
            holder.checkBox.setChecked(false);
            holder.checkBox.setOnClickListener(null);
            holder.delete_bt.setVisibility(View.VISIBLE);
            holder.edit_bt.setVisibility(View.VISIBLE);
            holder.text_et.setEnabled(true);
            holder.text_et.requestFocus();
            holder.edit_bt.setImageResource(R.drawable.ic_tick_green);
            holder.edit_bt.setOnClickListener(view -> saveNewComment(holder, view));
            // Cancelling only removes the pending entry from the list.
            holder.delete_bt.setOnClickListener(this::cancelNewComment);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_text_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View com_lyt, add_lyt;
        public AppCompatEditText text_et;
        public ImageView edit_bt, delete_bt;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);

            com_lyt = itemView.findViewById(R.id.com_lyt);
            add_lyt = itemView.findViewById(R.id.add_lyt);
            checkBox = itemView.findViewById(R.id.checkBox);
            text_et = itemView.findViewById(R.id.text_et);
            delete_bt = itemView.findViewById(R.id.delete_bt);
            edit_bt = itemView.findViewById(R.id.edit_bt);
        }
    }
}
