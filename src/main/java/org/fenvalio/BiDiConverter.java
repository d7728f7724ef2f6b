/*
 * Converts contents both ways between a source type and a target type.
 */
package org.fenvalio;

public interface BiDiConverter<S, T>
{
    T sourceToTarget(S source);

    S targetToSource(T target);
}
