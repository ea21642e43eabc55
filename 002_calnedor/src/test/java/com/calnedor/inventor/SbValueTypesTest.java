package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SbValueTypesTest {

    @Test
    void successfulFactorReportsSuccess() {
        SbMatrixd.Factorization factorization = SbMatrixd.identity().factor();
        assertNotNull(factorization);
        assertTrue(factorization.returnedValue);
    }
}
