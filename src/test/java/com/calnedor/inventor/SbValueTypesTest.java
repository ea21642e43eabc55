/*
 * Checks that two SbRotation values with the same components count as one HashSet entry, so equals
 * and hashCode agree. It also checks that factoring the identity matrix gives a Factorization
 * whose returnedValue is true.
 */
package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SbValueTypesTest {

    @Test
    void equalRotationsAreOneSetEntry() {
        Set<SbRotation> rotations = new HashSet<>();
        // A separate object with the same four components is built for the lookup, so contains
        // depends on equals and hashCode rather than identity.
        rotations.add(new SbRotation(0f, 0f, 0f, 1f));
        assertTrue(rotations.contains(new SbRotation(0f, 0f, 0f, 1f)));
    }

    @Test
    void successfulFactorReportsSuccess() {
        SbMatrixd.Factorization factorization = SbMatrixd.identity().factor();
        assertNotNull(factorization);
        assertTrue(factorization.returnedValue);
    }
}
