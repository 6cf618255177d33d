/*
 * Application class for the phone app; inherits all behaviour from BaseApplication unchanged.
 */
package com.mycompany.classroom.phoneapp;

import com.mycompany.classroom.library.BaseApplication;

public class PhoneApplication extends BaseApplication {

}
