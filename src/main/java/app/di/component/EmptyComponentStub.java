package app.di.component;

/**
 * Placeholder class without members.
 */
class EmptyComponentStub {
}
