package com.ts;

import org.junit.Test;

public class InspectionDataTest extends JobTest {
    @Test
    public void explore() {
        openServiceArea();
        System.out.println("SHOW:\n" + phone.show());
    }
}
