/*
 * Copies a member bean's message list, link and member flag into a new model; the list is passed
 * on as one value, not mapped per element.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.pay.result.MemberInfoBean;

/**
 * <pre>
 *      desc    : MemberInfoBean->MemberInfoModel
 * </pre>
 */
public class MemberInfoMapper {

	public MemberInfoModel transform(@NonNull MemberInfoBean source){
		MemberInfoModel newModel = new MemberInfoModel();

		newModel.setMessageList(source.getMessageList());
		newModel.setUrl(source.getUrl());
		newModel.setIsMember(source.getIsMember());

		return newModel;
	}
}
