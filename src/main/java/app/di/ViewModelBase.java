package app.di;

/**
 * Base of ViewModelComponentImpl, whose a() maps view-model class names to providers.
 */
public abstract class ViewModelBase implements d.a.a.c.b.d_2.b_2, d.a.b.a {
}
