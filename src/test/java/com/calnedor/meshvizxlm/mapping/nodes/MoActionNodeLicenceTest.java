package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MoActionNodeLicenceTest {

    /** The licence check in MoActionNode's static block stops every mapping node from loading. */
    @Test
    void mappingNodeDoesNotLoadWithoutLicence() {
        assertThrows(LinkageError.class, MoMesh::new);
    }
}
