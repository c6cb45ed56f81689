package com.sydedex.model;

/**
 * A message's custom action ("custom_action"); nothing reads its fields.
 */
public class CustomAction {
}
