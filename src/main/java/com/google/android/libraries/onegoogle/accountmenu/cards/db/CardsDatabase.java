/*
 * Abstract base for the cards database, made concrete by CardsDatabase_Impl.
 */
package com.google.android.libraries.onegoogle.accountmenu.cards.db;

import unnamed.AppDatabase;

public abstract class CardsDatabase extends AppDatabase {}
