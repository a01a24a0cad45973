package vnj.a;

// named error log, written to System.err

public final class Log {

private final String name; // log name

private Log(final String name) { // constructor
	this.name = name;
}

public static Log get(final String name) { // log of that name
	return new Log(name);
}

public void error(final Throwable thrown, final String message) { // write an error and its stack trace
	System.err.println(name + ": " + message);
	thrown.printStackTrace();
} // end error

} // end class
