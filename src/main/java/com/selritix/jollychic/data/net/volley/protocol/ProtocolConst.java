package com.selritix.jollychic.data.net.volley.protocol;

/**
 * Values the older Volley protocols send.
 */
public class ProtocolConst {

    /** receiveNotification when the GCM id is bound: the user takes push messages. */
    public static final int RECEIVE_GCM_MESSAGE_YES = 1;
    /** receiveNotification when the GCM id is bound: the user turned push messages off. */
    public static final int RECEIVE_GCM_MESSAGE_NO = 0;
}
