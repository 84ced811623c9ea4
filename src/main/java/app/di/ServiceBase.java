package app.di;

/**
 * Base of RetainedComponentImpl, which builds activity components and holds the lifecycle
 * provider.
 */
public abstract class ServiceBase implements d.a.a.b.a, d.a.a.c.c.a.a_2, d.a.a.c.c.c_2.c_3, d.a.b.a {
}
