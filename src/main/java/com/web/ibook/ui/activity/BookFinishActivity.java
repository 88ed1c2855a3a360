package com.web.ibook.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder for the reading part's finished-books screen, so that the book city header compiles
 * on this branch; the reading branch's BookFinishActivity replaces it.
 */
public class BookFinishActivity extends AppCompatActivity {
}
