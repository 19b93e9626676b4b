package com.selritix.jollychic.ui.account.checkout.model.shipping;


/**
 * Where a delivery row sits: the position of its shipment (pop order) and the row inside it.
 */
public class DeliveryPositionModel {

    private int popOrderPosition;
    private int shipmentPosition;

    public DeliveryPositionModel() {
    }

    public int getPopOrderPosition() {
        return popOrderPosition;
    }

    public void setPopOrderPosition(int popOrderPosition) {
        this.popOrderPosition = popOrderPosition;
    }

    public int getShipmentPosition() {
        return shipmentPosition;
    }

    public void setShipmentPosition(int shipmentPosition) {
        this.shipmentPosition = shipmentPosition;
    }

    public DeliveryPositionModel(int popOrderPosition, int shipmentPosition) {
        this.popOrderPosition = popOrderPosition;
        this.shipmentPosition = shipmentPosition;
    }
}
