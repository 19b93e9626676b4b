package com.selritix.jollychic.presentation.business;

public class BusinessMessage  {
}
