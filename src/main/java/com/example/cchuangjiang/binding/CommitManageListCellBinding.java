/*
 * Binds the ten required child views of the commit_manage_list_cell layout to typed final fields
 * for a single list cell. Creating a cell goes inflate, then bind, then the private constructor;
 * binding a recycled cell can call bind directly on its existing root. bind searches for each
 * child in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. The cell's root has to be a LinearLayout, and getRoot
 * returns it unchanged.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/**
 * A view binding class for commit_manage_list_cell.xml.
 */
public final class CommitManageListCellBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final View bottomFillBlock;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final Button evaluateDelete;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final Button evaluateEdit;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView evaluateInfo;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView evaluateLevel;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView infoName;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView infoTitle;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView kind;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final LinearLayout listDetail;

  /**
   * The view at R.layout.commit_manage_list_cell
   */
  @androidx.annotation.NonNull
  public final TextView ptime;

  /**
   * Reached only from bind once all ten lookups have succeeded, so no field is ever assigned null.
   */
  private CommitManageListCellBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull View bottomFillBlock,
      @androidx.annotation.NonNull Button evaluateDelete,
      @androidx.annotation.NonNull Button evaluateEdit,
      @androidx.annotation.NonNull TextView evaluateInfo,
      @androidx.annotation.NonNull TextView evaluateLevel,
      @androidx.annotation.NonNull TextView infoName,
      @androidx.annotation.NonNull TextView infoTitle,
      @androidx.annotation.NonNull TextView kind,
      @androidx.annotation.NonNull LinearLayout listDetail,
      @androidx.annotation.NonNull TextView ptime) {
    this.rootView = root;
    this.bottomFillBlock = bottomFillBlock;
    this.evaluateDelete = evaluateDelete;
    this.evaluateEdit = evaluateEdit;
    this.evaluateInfo = evaluateInfo;
    this.evaluateLevel = evaluateLevel;
    this.infoName = infoName;
    this.infoTitle = infoTitle;
    this.kind = kind;
    this.listDetail = listDetail;
    this.ptime = ptime;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cell's top-level view, set once in the constructor and returned by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Inflate a view binding by layout inflater.
   */
  @androidx.annotation.NonNull
  public static CommitManageListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding by view group inflation.
   */
  @androidx.annotation.NonNull
  public static CommitManageListCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it uses the parent only to create layout
    // parameters. The manual addView runs only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.commit_manage_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binding static function.
   */
  @androidx.annotation.NonNull
  public static CommitManageListCellBinding bind(@androidx.annotation.NonNull View rootView) {
    View bottomFillBlock;
    Button evaluateDelete;
    Button evaluateEdit;
    TextView evaluateInfo;
    TextView evaluateLevel;
    TextView infoName;
    TextView infoTitle;
    TextView kind;
    LinearLayout listDetail;
    TextView ptime;
    int pendingId;

    // The labelled block gives one exit path for every failed lookup. Each step records its ID in
    // pendingId before searching. If, say, bottom_fill_block and evaluate_delete are found but
    // evaluate_edit is not, the break leaves pendingId equal to R.id.evaluate_edit, and only that
    // name is reported.
    checkId: {
      pendingId = R.id.bottom_fill_block;
      bottomFillBlock = rootView.findViewById(pendingId);
      if (bottomFillBlock == null) {
        break checkId;
      }

      pendingId = R.id.evaluate_delete;
      evaluateDelete = rootView.findViewById(pendingId);
      if (evaluateDelete == null) {
        break checkId;
      }

      pendingId = R.id.evaluate_edit;
      evaluateEdit = rootView.findViewById(pendingId);
      if (evaluateEdit == null) {
        break checkId;
      }

      pendingId = R.id.evaluate_info;
      evaluateInfo = rootView.findViewById(pendingId);
      if (evaluateInfo == null) {
        break checkId;
      }

      pendingId = R.id.evaluate_level;
      evaluateLevel = rootView.findViewById(pendingId);
      if (evaluateLevel == null) {
        break checkId;
      }

      pendingId = R.id.info_name;
      infoName = rootView.findViewById(pendingId);
      if (infoName == null) {
        break checkId;
      }

      pendingId = R.id.info_title;
      infoTitle = rootView.findViewById(pendingId);
      if (infoTitle == null) {
        break checkId;
      }

      pendingId = R.id.kind;
      kind = rootView.findViewById(pendingId);
      if (kind == null) {
        break checkId;
      }

      // list_detail is looked up like any other child, so it is a view inside the cell, not the
      // root.
      pendingId = R.id.list_detail;
      listDetail = rootView.findViewById(pendingId);
      if (listDetail == null) {
        break checkId;
      }

      pendingId = R.id.ptime;
      ptime = rootView.findViewById(pendingId);
      if (ptime == null) {
        break checkId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-view error.
      return new CommitManageListCellBinding((LinearLayout) rootView, bottomFillBlock,
          evaluateDelete, evaluateEdit, evaluateInfo, evaluateLevel, infoName, infoTitle, kind,
          listDetail, ptime);
    }
    // Only the first missing ID is named; any later ones stay unchecked until this one exists.
    String missingId = rootView.getResources().getResourceName(pendingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
