/*
 * Carries a return-allowance model as parcelable view parameters, together with the trace model
 * handed to the base class. Serialization writes the base state first and then the allowance
 * model, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * <pre>
 *       desc    : disable allowance enter params model
 * </pre>
 */
public class DisableAllowanceParamsModel extends BaseViewParamsModel {

	private ReturnAllowanceModel disableAllowanceModel;

	public DisableAllowanceParamsModel(ViewTraceModel traceModel, ReturnAllowanceModel disableAllowanceModel){
		super(traceModel);
		this.disableAllowanceModel = disableAllowanceModel;
	}

	public ReturnAllowanceModel getDisableAllowanceModel() {
		return disableAllowanceModel;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// A null allowance model is written as a null marker and reads back as null.
		dest.writeParcelable(this.disableAllowanceModel, flags);
	}

	/**
	 * Leaves disableAllowanceModel null; only the two-argument constructor or unparceling sets it.
	 */
	public DisableAllowanceParamsModel() {
	}

	protected DisableAllowanceParamsModel(Parcel in) {
		super(in);
		this.disableAllowanceModel = in.readParcelable(ReturnAllowanceModel.class.getClassLoader());
	}

	public static final Parcelable.Creator<DisableAllowanceParamsModel> CREATOR = new Parcelable.Creator<DisableAllowanceParamsModel>() {
		@Override
		public DisableAllowanceParamsModel createFromParcel(Parcel source) {
			return new DisableAllowanceParamsModel(source);
		}

		@Override
		public DisableAllowanceParamsModel[] newArray(int size) {
			return new DisableAllowanceParamsModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
