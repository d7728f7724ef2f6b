/*
 * Hands out the library's logger, which writes through java.util.logging under the name of the
 * class that logs.
 */
package org.fenvalio.logging;

import java.util.logging.Level;

public final class LoggerManager
{
    private static final Logger LOGGER = new Logger();

    private LoggerManager()
    {
    }

    public static Logger getLogger()
    {
        return LOGGER;
    }

    public static final class Logger
    {
        private Logger()
        {
        }

        public void warning(Class<?> source, String message, Throwable throwable)
        {
            java.util.logging.Logger.getLogger(source.getName()).log(Level.WARNING, message, throwable);
        }
    }
}
