package com.sydedex.model;

/**
 * The form a customer filled in when the conversation began ("customer_initial_form_info"); nothing reads its fields.
 */
public class CustomerInitialFormInfo {
}
