package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import de.syritia.blaetterkatalog.android.codebase.app.Transaction;

/**
 * Realm specific Transaction.
 */
public class TransactionHolder implements Transaction{}
