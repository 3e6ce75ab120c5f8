/*
 * A JUnit runner for Robolectric that changes one thing: which classes its sandbox class loader
 * acquires. It copies the default instrumentation configuration field by field and overrides only
 * shouldAcquire.
 */
package com.android.sdol.lenovo;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every javax.* class to the JVM's own class loader, where Android's classes
 * are not its own; the MIDP runtime's javax.microedition classes use Android's, so they are loaded
 * inside the sandbox with the rest of the app.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		// Every list comes from the builder seeded with the default configuration, so everything
		// apart from shouldAcquire behaves as Robolectric's default does.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
				b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
				b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// A name starting with javax.microedition. is always acquired; any other name
				// falls back to Robolectric's own rule.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
