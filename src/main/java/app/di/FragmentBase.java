package app.di;

import app.webview.listeners.FragmentBinder;

/**
 * Base of FragmentComponentImpl, which overrides injectWebFragment and delegates a() to its
 * activity.
 */
public abstract class FragmentBase implements FragmentBinder, d.a.a.c.b.b_2, d.a.b.a {
}
