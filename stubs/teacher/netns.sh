#!/bin/sh
# Gives the teacher stand-in a host of its own: network namespace "teacher" at 10.80.0.2, joined by a
# veth pair to this machine at 10.80.0.1. Needs root; does nothing when the namespace is there.
# Then: ip netns exec teacher java -cp <test classpath> teacher.Teacher 1 --host 10.80.0.2 --tablet 10.80.0.1
set -e
ip netns list | grep -qw teacher && exit 0
ip netns add teacher
ip link add tch0 type veth peer name tch1
ip link set tch1 netns teacher
ip addr add 10.80.0.1/24 dev tch0
ip link set tch0 up
ip netns exec teacher ip addr add 10.80.0.2/24 dev tch1
ip netns exec teacher ip link set tch1 up
ip netns exec teacher ip link set lo up
