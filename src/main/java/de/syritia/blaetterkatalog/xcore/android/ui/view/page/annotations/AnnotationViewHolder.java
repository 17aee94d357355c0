/*
 * Row view for one annotation in the annotations list. The constructor wires the row and its move
 * and delete buttons to an InteractionListener that receives this holder. The comment field's Done
 * action saves the edited text through the AnnotationManager and posts it on the bus. bind fills
 * the type label, date, icon and comment, and must run before any Done action, since that action
 * uses the bound annotation.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.event.AnnotationCommentChangedEvent;

public class AnnotationViewHolder extends RecyclerView.ViewHolder {

	private XCoreTranslator xCoreTranslator;

	private TextView tvType, tvDate;
	private EditText comment;
	private ImageView icon;
	/**
	 * Set by bind and read by the editor listener, so it always refers to the item the recycled
	 * row showed last.
	 */
	private AnnotationListItem annotation;


	public AnnotationViewHolder(View itemView, final InteractionListener listener, XCoreTranslator xCoreTranslator, final AnnotationManager manager, final String catalogId, final Bus bus) {
		super(itemView);
		this.xCoreTranslator = xCoreTranslator;
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null)
				listener.onSelect(AnnotationViewHolder.this);
			}
		});

		itemView.findViewById(R.id.annotation_move_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null) listener.onMove(AnnotationViewHolder.this);
			}
		});

		itemView.findViewById(R.id.annotation_delete_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onDelete(AnnotationViewHolder.this);
			}
		});

		tvType = (TextView) itemView.findViewById(R.id.annotation_type);
		tvDate = (TextView) itemView.findViewById(R.id.annotation_date);
		comment = (EditText) itemView.findViewById(R.id.annotation_comment);

		comment.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Suggestions are turned off for the comment field.
		comment.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Saves into the file of catalogId on the annotation's own page, then posts page
				// id, annotation id and text in an AnnotationCommentChangedEvent. Returning false
				// lets the default editor handling run as well.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String commentStr = v.getText().toString();
					annotation.setText(commentStr);
					manager.saveAnnotation(annotation, catalogId, annotation.getPageId());
					bus.post(new AnnotationCommentChangedEvent(annotation.getPageId(), annotation.getId(), commentStr));
					//Remove focus and hide the keyboard
					comment.clearFocus();
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				}
				return false;
			}
		});
		icon = (ImageView) itemView.findViewById(R.id.annotation_type_image);

	}

	/**
	 * Type 2 rows show the editable comment with the sticker icon; every other type clears and
	 * hides the editor and uses the drawing icon.
	 */
	public void bind(AnnotationListItem annotation) {
		this.annotation = annotation;

		tvType.setText(getStringFromAnnotationType(annotation.getType()));
		tvDate.setText(annotation.getCreationDate());

		if (annotation.getType() == 2) {
			comment.setText(annotation.getText());
			comment.clearFocus();
			comment.setVisibility(View.VISIBLE);
			icon.setImageResource(R.drawable.annotation_sticker);

		} else {
			comment.setText("");
			comment.setVisibility(View.GONE);
			icon.setImageResource(R.drawable.annotation_draw);
		}
	}

	/**
	 * 1 maps to the translated drawing label, 2 to the comment label, and anything else, 0
	 * included, to an empty string.
	 */
	private String getStringFromAnnotationType(int type) {

		String annotationTypeName;
		switch (type) {
			//pen drawing
			case 1: {
				annotationTypeName = xCoreTranslator.translate("annotation_cell_type_drawing");
				break;
			}
			//comment annotation
			case 2: {
				annotationTypeName = xCoreTranslator.translate("annotation_cell_type_comment");
				break;
			}

			default:
			case 0:
				annotationTypeName = "";
				break;
		}

		return annotationTypeName;
	}


	/**
	 * Callbacks receive the holder rather than an item, so the adapter resolves the item from the
	 * holder's adapter position.
	 */
	public interface InteractionListener {
		void onSelect(RecyclerView.ViewHolder holder);
		void onMove(RecyclerView.ViewHolder holder);
		void onDelete(RecyclerView.ViewHolder holder);
	}
}
