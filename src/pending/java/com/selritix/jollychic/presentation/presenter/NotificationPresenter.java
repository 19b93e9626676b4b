package com.selritix.jollychic.presentation.presenter;

public class NotificationPresenter  {
}
