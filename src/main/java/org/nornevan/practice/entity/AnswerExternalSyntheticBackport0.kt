package org.nornevan.practice.entity
