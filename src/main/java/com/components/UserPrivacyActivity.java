package com.components;

/** The privacy policy screen; startActivity opens it. */
public class UserPrivacyActivity extends SecurityPrivacyActivity {
}
