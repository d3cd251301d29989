package com.dravono.apps.feature.scan.card.edit;

/**
 * Which step of the business-card scan failed: reading the card on the server (OCR), or creating
 * the contact from the checked form.
 */
public enum CardEditErrorType {
    CREATE_OCR_ERROR,
    CREATE_CONTACT_ERROR
}
