/*
 * Empty PopRecordModel implementation that records no popup selection.
 */
package com.selritix.jollychic.presentation.model.normal.pop;

public class PopRecordDefaultModel implements PopRecordModel {

}
